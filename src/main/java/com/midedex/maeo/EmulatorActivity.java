package com.midedex.maeo;

/**
 * The emulator screen that MainActivity starts, as the base emulator shows it.
 */
public class EmulatorActivity extends com.androidemu.snes.EmulatorActivity {
}
