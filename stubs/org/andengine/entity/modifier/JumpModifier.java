// Stand-in for AndEngine (org.andengine): moves an entity in a straight line plus one upward arc of the given height.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class JumpModifier extends MoveModifier {
	private final float mJumpHeight;

	public JumpModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY, final float pJumpHeight) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
		this.mJumpHeight = pJumpHeight;
	}

	/** y goes up (smaller) by up to pJumpHeight halfway through, and lands on the line at the end. */
	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentageDone, final float pX, final float pY) {
		pItem.setPosition(pX, pY - this.mJumpHeight * (float) Math.sin(Math.PI * pPercentageDone));
	}

	@Override
	public JumpModifier deepCopy() {
		return new JumpModifier(this.mDuration, this.mFromX, this.mToX, this.mFromY, this.mToY, this.mJumpHeight);
	}
}
