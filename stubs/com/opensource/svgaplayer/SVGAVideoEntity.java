// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer), written for this app.
// Nothing is parsed: an entity only remembers where it came from and a fixed timeline.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    static final int DEFAULT_FPS = 20;
    static final int DEFAULT_FRAMES = 40; // 2 seconds per loop

    private final String source;
    private final int fps;
    private final int frames;

    SVGAVideoEntity(String source) {
        this(source, DEFAULT_FPS, DEFAULT_FRAMES);
    }

    SVGAVideoEntity(String source, int fps, int frames) {
        this.source = source;
        this.fps = fps;
        this.frames = frames;
    }

    String getSource() { return source; }

    int getFPS() { return fps; }

    int getFrames() { return frames; }
}
