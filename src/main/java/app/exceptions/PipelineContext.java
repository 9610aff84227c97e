/*
 * Request view built from a request builder for use before a call exists. It keeps the builder's
 * attributes and event bus objects, builds the URL parameters once at construction, and wraps the
 * builder's header values in a Headers object. Every getter returns these fields except getBody,
 * which always fails.
 */
package app.exceptions;

import coroutines.ExecutionContext;
import events.EventBus;
import http.HeaderValues;
import http.Headers;
import http.RequestAttributes;
import http.RequestParameters;
import java.util.Map;
import request.RequestBuilder;
import request.RequestView;

public final class PipelineContext implements RequestView {
    public final RequestAttributes attributes;
    public final RequestParameters parameters;
    public final EventBus eventBus;
    public final Headers headers;

    public PipelineContext(RequestBuilder builder) {
        this.attributes = builder.attributes;
        this.parameters = builder.urlBuilder.build();
        this.eventBus = builder.eventBus;
        // The header builder's values must be a Map; any other type fails here with
        // ClassCastException.
        Map map = (Map) builder.headerBuilder.values;
        this.headers = new Headers(map);
    }

    @Override
    public final RequestAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final EventBus getEventBus() {
        return this.eventBus;
    }

    @Override
    public final HeaderValues getHeaders() {
        return this.headers;
    }

    @Override
    public final ExecutionContext getBody() {
        // At this stage there is no body, so any call to getBody throws IllegalStateException.
        throw new IllegalStateException("Call is not initialized");
    }

    @Override
    public final RequestParameters getParameters() {
        return this.parameters;
    }
}
