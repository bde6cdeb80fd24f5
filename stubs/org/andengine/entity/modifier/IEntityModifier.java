// Stand-in for AndEngine (org.andengine): a modifier of an entity (position, alpha, scale, rotation, or a combination).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	@Override
	public IEntityModifier deepCopy();
}
