// Stand-in for the game itself: loads the mod, keeps the server and client sides of every person, carries payloads and menus.
package standin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.InteractionHand;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Runs the mod in one process and thread, unlike the real game: the client and server levels share
 * one block map, and a clientbound payload is encoded, decoded and handled at once. Serverbound
 * payloads and closes wait in a queue that only click, type and key drain, once they finish. Death
 * always carries the inventory over to the respawned player, and saves stay in memory. A
 * right-click posts to the client player and then the server player, without honouring
 * cancellation.
 */
public class Game {
	private static Game instance;
	public final List<String> out = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private long gameTime;
	private final ServerLevel serverLevel = new ServerLevel(blocks, blockEntities, () -> gameTime);
	private final Level clientLevel = new Level(true, blocks, blockEntities, () -> gameTime);
	private final Map<String, Person> people = new LinkedHashMap<>();
	private final Map<String, CompoundTag> saves = new HashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<ResourceLocation, Object[]> payloads = new LinkedHashMap<>();
	private final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> screens = new LinkedHashMap<>();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final ArrayDeque<Runnable> toServer = new ArrayDeque<>();
	private Person acting;
	private String modId;

	static class Person {
		final String name;
		final Minecraft minecraft = new Minecraft();
		ServerPlayer server;
		Player client;

		Person(String name) {
			this.name = name;
		}
	}

	public static Game get() {
		if (instance == null)
			new Game().load();
		return instance;
	}

	private Game() {
		instance = this;
	}

	// ---- loading -------------------------------------------------------------------------------

	private void load() {
		try {
			IEventBus modBus = BusBuilder.builder().build();
			// The vanilla registries are filled before the mod's entries are bound.
			List.of(net.minecraft.world.item.Items.AIR, NeoForgeRegistries.ATTACHMENT_TYPES);
			Path root = Path.of(Game.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
			Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
			modId = m.find() ? m.group(1) : "";
			Language.load(modId);
			Class<?> modClass = null;
			List<Path> classFiles;
			try (var walk = Files.walk(root)) {
				classFiles = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
			}
			for (Path file : classFiles) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
				Class<?> cls = Class.forName(name, false, Game.class.getClassLoader());
				if (cls.isAnnotationPresent(Mod.class) && cls.getAnnotation(Mod.class).value().equals(modId))
					modClass = cls;
				EventBusSubscriber subscriber = cls.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(cls);
			}
			modClass.getConstructor(IEventBus.class).newInstance(modBus);
			modBus.post(new RegisterEvent());
			modBus.post(new EntityAttributeModificationEvent());
			modBus.post(new FMLCommonSetupEvent());
			modBus.post(new RegisterPayloadHandlersEvent());
			modBus.post(new RegisterMenuScreensEvent());
			NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		} catch (ReflectiveOperationException | IOException | URISyntaxException e) {
			throw new IllegalStateException("Could not load the mod", e);
		}
		out.add("loaded mod " + modId);
		out.add("items: " + ofMod(BuiltInRegistries.ITEM));
		for (ResourceLocation id : ofMod(BuiltInRegistries.CREATIVE_MODE_TAB)) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
			out.add("creative tab " + id + " \"" + tab.getDisplayName().getString() + "\" (icon " + tab.getIconItem() + "): " + tab.getDisplayItems());
		}
		out.add("menus: " + ofMod(BuiltInRegistries.MENU));
		out.add("attributes: " + ofMod(BuiltInRegistries.ATTRIBUTE) + ", on players: "
				+ EntityType.PLAYER.attributes.stream().map(holder -> BuiltInRegistries.ATTRIBUTE.getKey(holder.value())).filter(id -> id.getNamespace().equals(modId)).toList());
		out.add("attachments: " + ofMod(NeoForgeRegistries.ATTACHMENT_TYPES));
		out.add("payloads: " + payloads.keySet());
		screens.forEach((type, screen) -> out.add("screen for " + BuiltInRegistries.MENU.getKey(type)));
		out.add("commands: " + dispatcher.getRootNames());
	}

	private List<ResourceLocation> ofMod(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).toList();
	}

	public void registerPayload(ResourceLocation id, StreamCodec<?, ?> codec, IPayloadHandler<?> handler) {
		payloads.put(id, new Object[] { codec, handler });
	}

	public void registerScreen(MenuType<?> type, MenuScreens.ScreenConstructor<?, ?> factory) {
		screens.put(type, factory);
	}

	// ---- hooks for the stand-in's classes ----------------------------------------------------

	public void chat(String name, String text) {
		out.add("[" + name + "] " + text);
	}

	public int permissionLevel(String name) {
		return ops.contains(name) ? 4 : 0;
	}

	public Minecraft actingClient() {
		return acting.minecraft;
	}

	public void drop(String name, ItemStack stack) {
		out.add(name + " dropped " + stack);
	}

	public void disconnect(String name, String reason) {
		out.add(name + " was disconnected: " + reason);
		leave(name);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void deliver(PacketFlow flow, String name, CustomPacketPayload payload) {
		Object[] registration = payloads.get(payload.type().id());
		if (registration == null)
			throw new IllegalStateException("Unregistered payload " + payload.type().id());
		Person person = people.get(name);
		if (person == null)
			return;
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(HolderLookup.Provider.BUILT_IN);
		((StreamCodec) registration[0]).encode(buffer, payload);
		Object decoded = ((StreamCodec) registration[0]).decode(buffer);
		((IPayloadHandler) registration[1]).handle(decoded, new IPayloadContext(flow, flow == PacketFlow.CLIENTBOUND ? person.client : person.server));
	}

	/**
	 * Serverbound payloads arrive after the client has finished handling the current input.
	 */
	public void sendToServer(CustomPacketPayload payload) {
		String name = acting.name;
		toServer.add(() -> deliver(PacketFlow.SERVERBOUND, name, payload));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void openOnClient(ServerPlayer player, AbstractContainerMenu menu, RegistryFriendlyByteBuf extraData, Component title) {
		Person person = people.get(player.getScoreboardName());
		Person before = acting;
		acting = person;
		AbstractContainerMenu clientMenu = menu.getType().create(menu.containerId, person.client.getInventory(), extraData);
		menu.remote = clientMenu;
		person.client.containerMenu = clientMenu;
		person.minecraft.setScreen((Screen) ((MenuScreens.ScreenConstructor) screens.get(menu.getType())).create(clientMenu, person.client.getInventory(), title));
		acting = before;
		out.add(person.name + " opened " + BuiltInRegistries.MENU.getKey(menu.getType()));
	}

	public void closeOnClient(ServerPlayer player) {
		Person person = people.get(player.getScoreboardName());
		if (person != null)
			closeScreen(person);
	}

	public void closeFromClient(Player client) {
		Person person = people.get(client.getScoreboardName());
		closeScreen(person);
		toServer.add(() -> person.server.doCloseContainer());
	}

	private void closeScreen(Person person) {
		person.client.containerMenu = person.client.inventoryMenu;
		if (person.minecraft.screen != null)
			out.add(person.name + " closed the screen");
		person.minecraft.setScreen(null);
	}

	private void flush() {
		while (!toServer.isEmpty())
			toServer.poll().run();
	}

	// ---- what players and admins do ------------------------------------------------------------

	public Player client(String name) {
		return person(name).client;
	}

	public ServerPlayer server(String name) {
		return person(name).server;
	}

	private Person person(String name) {
		Person person = people.get(name);
		if (person == null)
			throw new IllegalArgumentException(name + " is not online");
		acting = person;
		return person;
	}

	public void join(String name) {
		if (people.containsKey(name))
			throw new IllegalArgumentException(name + " is already online");
		Person person = new Person(name);
		person.server = new ServerPlayer(serverLevel, name);
		if (saves.containsKey(name))
			load(person.server, saves.get(name));
		people.put(name, person);
		acting = person;
		newClient(person);
		serverLevel.players().add(person.server);
		out.add(name + " joined the game");
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(person.server));
	}

	public void leave(String name) {
		Person person = person(name);
		person.server.closeContainer();
		saves.put(name, save(person.server));
		serverLevel.players().remove(person.server);
		clientLevel.players().remove(person.client);
		people.remove(name);
		out.add(name + " left the game");
	}

	private CompoundTag save(ServerPlayer player) {
		CompoundTag tag = new CompoundTag();
		tag.put("attachments", player.saveAttachments());
		CompoundTag inventory = new CompoundTag();
		for (int i = 0; i < player.getInventory().getContainerSize(); i++)
			inventory.put("" + i, player.getInventory().getItem(i).saveOptional(player.registryAccess()));
		tag.put("inventory", inventory);
		CompoundTag attributes = new CompoundTag();
		player.getAttributes().all().forEach((attribute, instance) -> attributes.putDouble(BuiltInRegistries.ATTRIBUTE.getKey(attribute).toString(), instance.getBaseValue()));
		tag.put("attributes", attributes);
		tag.putBoolean("creative", player.creative);
		return tag;
	}

	private void load(ServerPlayer player, CompoundTag tag) {
		player.loadAttachments(tag.getCompound("attachments"));
		for (int i = 0; i < player.getInventory().getContainerSize(); i++)
			player.getInventory().setItem(i, ItemStack.parseOptional(player.registryAccess(), tag.getCompound("inventory").getCompound("" + i)));
		CompoundTag attributes = tag.getCompound("attributes");
		for (String id : attributes.getAllKeys()) {
			Attribute attribute = BuiltInRegistries.ATTRIBUTE.get(ResourceLocation.parse(id));
			player.getAttributes().all().get(attribute).setBaseValue(attributes.getDouble(id));
		}
		player.creative = tag.getBoolean("creative");
	}

	private void newClient(Person person) {
		if (person.client != null)
			clientLevel.players().remove(person.client);
		person.client = new Player(clientLevel, person.name);
		person.client.creative = person.server.creative;
		clientLevel.players().add(person.client);
		person.minecraft.player = person.client;
		person.minecraft.setScreen(null);
	}

	public void op(String name) {
		ops.add(name);
		out.add("Made " + name + " a server operator");
	}

	public void gamemode(String name, String mode) {
		Person person = person(name);
		person.server.creative = person.client.creative = mode.equals("creative");
		out.add(name + "'s game mode is now " + mode);
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			gameTime++;
			for (Player player : new ArrayList<>(serverLevel.players()))
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
			for (Player player : new ArrayList<>(clientLevel.players()))
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		}
		out.add("game time " + gameTime);
	}

	public void command(String name, String line) {
		Person person = person(name);
		CommandSourceStack source = new CommandSourceStack(person.server);
		try {
			dispatcher.execute(line, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		} catch (RuntimeException e) {
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command"));
		}
	}

	public void die(String name) {
		Person person = person(name);
		ServerPlayer old = person.server;
		old.closeContainer();
		out.add(name + " died");
		ServerPlayer respawned = new ServerPlayer(serverLevel, name);
		for (int i = 0; i < old.getInventory().getContainerSize(); i++)
			respawned.getInventory().setItem(i, old.getInventory().getItem(i));
		respawned.creative = old.creative;
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, old, true));
		serverLevel.players().set(serverLevel.players().indexOf(old), respawned);
		person.server = respawned;
		newClient(person);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
	}

	public void travel(String name) {
		Person person = person(name);
		newClient(person);
		out.add(name + " changed dimension");
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(person.server));
	}

	public void give(String name, String itemId, int count, Double value) {
		Person person = person(name);
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(itemId));
		if (item == null)
			throw new IllegalArgumentException("Unknown item " + itemId);
		ItemStack stack = new ItemStack(item, count);
		if (value != null)
			net.minecraft.world.item.component.CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, stack, tag -> tag.putDouble("value", value));
		out.add("Gave " + stack + " to " + name);
		net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(person.server, stack);
	}

	public void inv(String name) {
		Person person = person(name);
		for (int i = 0; i < person.server.getInventory().getContainerSize(); i++) {
			ItemStack stack = person.server.getInventory().getItem(i);
			if (stack.isEmpty())
				continue;
			out.add("slot " + i + ": " + stack);
			for (Component line : stack.getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL))
				out.add("    " + line.getString());
		}
	}

	public void use(String name, int slot) {
		Person person = person(name);
		person.server.getInventory().selected = slot;
		ItemStack stack = person.server.getInventory().getSelected();
		if (stack.isEmpty()) {
			out.add(name + " has nothing in slot " + slot);
			return;
		}
		out.add(name + " used " + stack);
		stack.getItem().use(serverLevel, person.server, InteractionHand.MAIN_HAND);
		if (stack.isEmpty())
			person.server.getInventory().setItem(slot, ItemStack.EMPTY);
	}

	public void screen(String name) {
		Person person = person(name);
		if (person.minecraft.screen == null)
			out.add(name + " has no screen open");
		else
			draw(person, "screen " + person.minecraft.screen.getClass().getSimpleName());
	}

	private void draw(Person person, String what) {
		Screen screen = person.minecraft.screen;
		GuiGraphics graphics = new GuiGraphics(person.minecraft.width, person.minecraft.height);
		screen.render(graphics, -1, -1, 0);
		NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics));
		out.add(person.name + " sees " + what + (graphics.drawn.isEmpty() ? ": nothing" : ":"));
		graphics.drawn.forEach(line -> out.add("    " + line));
	}

	private Object widget(Person person, String field) {
		Screen screen = person.minecraft.screen;
		if (screen == null)
			throw new IllegalArgumentException(person.name + " has no screen open");
		for (Class<?> cls = screen.getClass(); cls != null; cls = cls.getSuperclass()) {
			try {
				Field f = cls.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(screen);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("The screen has no " + field);
	}

	public void click(String name, String field) {
		Person person = person(name);
		if (widget(person, field) instanceof net.minecraft.client.gui.components.Button button && button.visible && button.active)
			button.onPress();
		else
			out.add(field + " is not a shown button");
		flush();
	}

	public void type(String name, String field, String text) {
		Person person = person(name);
		net.minecraft.client.gui.components.EditBox box = (net.minecraft.client.gui.components.EditBox) widget(person, field);
		person.minecraft.screen.setFocused(box);
		for (char c : text.toCharArray())
			person.minecraft.screen.charTyped(c, 0);
		flush();
	}

	public void key(String name, int code) {
		Person person = person(name);
		if (person.minecraft.screen != null)
			person.minecraft.screen.keyPressed(code, 0, 0);
		flush();
	}

	public void resize(String name, int width, int height) {
		Person person = person(name);
		person.minecraft.width = width;
		person.minecraft.height = height;
		if (person.minecraft.screen != null)
			person.minecraft.screen.resize(person.minecraft, width, height);
	}

	public void put(String name, int menuSlot, int inventorySlot, int count) {
		Person person = person(name);
		AbstractContainerMenu menu = person.server.containerMenu;
		ItemStack from = person.server.getInventory().getItem(inventorySlot);
		if (menu == person.server.inventoryMenu || menuSlot >= menu.slots.size())
			out.add(name + " has no such menu slot");
		else if (from.isEmpty())
			out.add(name + " has nothing in slot " + inventorySlot);
		else {
			Slot slot = menu.slots.get(menuSlot);
			ItemStack there = slot.getItem();
			int moved = Math.min(count < 0 ? from.getCount() : count, from.getCount());
			if (!slot.mayPlace(from))
				out.add("That slot takes nothing");
			else if (there.isEmpty())
				slot.set(from.split(moved));
			else if (ItemStack.isSameItemSameComponents(there, from) && there.isStackable())
				there.grow(from.split(Math.min(moved, there.getMaxStackSize() - there.getCount())).getCount());
			else
				out.add("That slot holds something else");
			menu.broadcastChanges();
		}
	}

	public void hud(String name) {
		Person person = person(name);
		GuiGraphics graphics = new GuiGraphics(person.minecraft.width, person.minecraft.height);
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
		out.add(name + " sees the hud" + (graphics.drawn.isEmpty() ? ": nothing" : ":"));
		graphics.drawn.forEach(line -> out.add("    " + line));
	}

	public void inventory(String name) {
		Person person = person(name);
		person.minecraft.setScreen(person.client.creative ? new CreativeModeInventoryScreen(person.client) : new InventoryScreen(person.client));
		draw(person, (person.client.creative ? "the creative" : "the survival") + " inventory");
	}

	public void block(BlockPos pos, String blockId, List<String> data) {
		Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(blockId));
		if (block == null)
			throw new IllegalArgumentException("Unknown block " + blockId);
		serverLevel.setBlock(pos, block.defaultBlockState(), 3);
		BlockEntity blockEntity = serverLevel.getBlockEntity(pos);
		for (String entry : data) {
			String[] kv = entry.split("=", 2);
			if (blockEntity == null)
				throw new IllegalArgumentException(blockId + " keeps no data");
			try {
				blockEntity.getPersistentData().putDouble(kv[0], Double.parseDouble(kv[1]));
			} catch (NumberFormatException e) {
				blockEntity.getPersistentData().putString(kv[0], kv[1]);
			}
		}
		out.add("Placed " + blockId + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
	}

	public void rightclick(String name, BlockPos pos) {
		Person person = person(name);
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(person.client, InteractionHand.MAIN_HAND, pos));
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(person.server, InteractionHand.MAIN_HAND, pos));
	}
}
