package com.RenviVex.FightOfAnimalsMobile;

public final class CheatOptions {
    private static final KeyValueItem unlockAllCharacter = new KeyValueItem("isUnlockAllCharacter", "解锁全部角色");
    private static final KeyValueItem oneHitKill = new KeyValueItem("isSeckill", "一击必杀");
    private static final KeyValueItem invincible = new KeyValueItem("isInvincible", "无敌");
    private static final KeyValueItem removeAds = new KeyValueItem("reAd", "去广告");
    private static final KeyValueItem unlimitedEnergy = new KeyValueItem("isEnergy", "无限能量");

    public static final KeyValueItem[] all = new KeyValueItem[]{
            unlockAllCharacter,
            oneHitKill,
            invincible,
            removeAds,
            unlimitedEnergy
    };
}
