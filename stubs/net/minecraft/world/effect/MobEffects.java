// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** Vanilla effects the mod gives; the stand-in only tracks them, it deals no damage. */
public class MobEffects {
	public static final Holder<MobEffect> POISON = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 8889187));
	public static final Holder<MobEffect> NAUSEA = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 5578058));
}
