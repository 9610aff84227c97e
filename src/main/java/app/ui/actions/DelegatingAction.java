/*
 * Zero-argument callback that calls owner.onTap and returns Unit.
 */
package app.ui.actions;

import app.tray.AvatarApproverVO;

import hc.Unit;

import wc.Function0;

public final class DelegatingAction implements Function0 {

    public DelegatingAction(AvatarApproverVO owner, int kind) {

        this.kind = kind;
        this.owner = owner;

    }

    public final AvatarApproverVO owner;
    public final int kind;

    @Override
    public final Object invoke() {
        // Every kind, 0 or any other, takes the same branch, so kind does not change the behavior.
        switch (kind) {
        case 0:
        default:
            owner.onTap.invoke();
            break;
        }
        return Unit.INSTANCE;
    }
}
