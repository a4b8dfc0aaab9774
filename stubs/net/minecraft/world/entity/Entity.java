// Stand-in for Minecraft's Entity: a named holder of attachments in a level.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
	private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();
	private final Level level;
	private final String name;
	private double x, y = 64, z;
	private float xRot, yRot;

	protected Entity(Level level, String name) {
		this.level = level;
		this.name = name;
	}

	public Level level() {
		return level;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get());
	}

	public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		attachments.put(type.get(), data);
		return data;
	}

	public Component getDisplayName() {
		return Component.literal(name);
	}

	public String getScoreboardName() {
		return name;
	}

	public HolderLookup.Provider registryAccess() {
		// A fixed provider here, unlike Minecraft, where an entity returns its level's registry
		// access.
		return HolderLookup.Provider.BUILT_IN;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/**
	 * The attachments' save form, as a player file keeps it.
	 */
	@SuppressWarnings("unchecked")
	public CompoundTag saveAttachments() {
		CompoundTag tag = new CompoundTag();
		attachments.forEach((type, value) -> {
			if (type.serializable)
				tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), ((INBTSerializable<CompoundTag>) value).serializeNBT(registryAccess()));
		});
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void loadAttachments(CompoundTag tag) {
		for (String id : tag.getAllKeys()) {
			AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(id));
			// An unknown id is not skipped here, unlike NeoForge, which logs it and goes on.
			INBTSerializable<CompoundTag> value = (INBTSerializable<CompoundTag>) type.defaultValue.get();
			value.deserializeNBT(registryAccess(), tag.getCompound(id));
			attachments.put(type, value);
		}
	}
}
