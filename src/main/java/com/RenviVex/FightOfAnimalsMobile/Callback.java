package com.RenviVex.FightOfAnimalsMobile;

public interface Callback {
    void onTrigger();
}
