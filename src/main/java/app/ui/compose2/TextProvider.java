package app.ui.compose2;

import runtime.Composer;

public interface TextProvider {
    String provideText(Composer composer);
}
