package app.ui.compose2;

import graphics.Painter;

import runtime.Composer;

public interface StyledRenderer extends SessionInfo {
    Painter createPainter(Composer composer);
}
