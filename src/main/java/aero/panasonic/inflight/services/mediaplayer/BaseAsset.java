package aero.panasonic.inflight.services.mediaplayer;

/** A named asset of a player skin (colour, image, font), looked up by name by SkinManager. */
public class BaseAsset {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
