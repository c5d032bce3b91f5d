package com.renvatia.game.extras;

/**
 * The level complete window that the game scenes hold a field for. The scenes build their end
 * of innings overlays themselves, so nothing is called on it yet.
 */
public class LevelCompleteWindow
{
}
