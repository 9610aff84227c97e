/*
 * Mutable holder of pipeline progress: context, scope, stage, body, handler and an attempt
 * counter.
 */
package app.exceptions;

import app.di.DefinitionFunction;
import handlers.BodyBlock;

public final class PipelineState {
    public StateContext context;
    public DefinitionFunction scope;
    public PipelineStage pipeline;
    public BodyBlock body;
    public int attempts;
    public StateHandler handler;
}
