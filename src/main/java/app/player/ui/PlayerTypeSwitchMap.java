package app.player.ui;

import com.branodor.features.player.data.model.PlayerType;

// Maps PlayerType ordinals to the case numbers used by switch statements on it.
public abstract class PlayerTypeSwitchMap {
    public static final int[] $SwitchMap$com$branodor$features$player$data$model$PlayerType;

    static {
        int[] mapping = new int[PlayerType.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves its slot 0 instead
        // of failing class initialisation.
        try {
            mapping[PlayerType.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[PlayerType.RADIO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$branodor$features$player$data$model$PlayerType = mapping;
    }
}
