// Stand-in for AndEngine (org.andengine): what a scene shows behind its children (nothing is drawn).
package org.andengine.entity.scene.background;

/**
 * AndEngine's Background holds a colour; this stub holds nothing.
 */
public class Background {
}
