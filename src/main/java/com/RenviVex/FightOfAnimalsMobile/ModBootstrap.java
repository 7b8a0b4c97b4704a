package com.RenviVex.FightOfAnimalsMobile;

import android.app.Application;

/**
 * Java side of libmod's entry point. libmod, loaded by ModLoader, hooks the game and listens on
 * the socket that SocketClient writes to.
 */
public final class ModBootstrap {
    static native void init(Application application);
}
