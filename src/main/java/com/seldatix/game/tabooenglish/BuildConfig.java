package com.seldatix.game.tabooenglish;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
