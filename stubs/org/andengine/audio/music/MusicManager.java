// Stand-in for AndEngine (org.andengine): the engine's owner of music (nothing is played here).
package org.andengine.audio.music;

public class MusicManager {
}
