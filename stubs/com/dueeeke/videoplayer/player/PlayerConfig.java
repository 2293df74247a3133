// Stand-in for the DKVideoPlayer library (com.dueeeke.videoplayer), written for this app.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    final boolean looping;

    private PlayerConfig(Builder builder) {
        this.looping = builder.looping;
    }

    public static class Builder {
        private boolean looping;

        public Builder setLooping() {
            looping = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
