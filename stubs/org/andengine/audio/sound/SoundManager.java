// Stand-in for AndEngine (org.andengine): the engine's owner of sounds (nothing is played here).
package org.andengine.audio.sound;

public class SoundManager {
}
