// Stand-in for AndEngine (org.andengine): how the surface is sized (nothing is drawn, so only its type is kept).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
