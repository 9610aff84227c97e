/*
 * No-argument action that passes its stored Document to a DocumentStateAction and returns C_2.a.
 * Mode 0 and every other mode make the same call, so mode does not change the outcome.
 */
package app.links;

import trip.DocumentStateAction;

import trip.model.Document;

import hc.C_2;

public final class DispatchAction implements wc.a_2 {

    public final int mode;

    public final DocumentStateAction action;

    public final Document document;

    /**
     * The int argument comes last but is stored as mode; the action and document are kept as
     * given.
     */
    public DispatchAction(DocumentStateAction documentStateAction, Document document, int i) {
        this.mode = i;
        this.action = documentStateAction;
        this.document = document;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke(this.document);
                return C_2.a;
            default:
                this.action.invoke(this.document);
                return C_2.a;
        }
    }
}
