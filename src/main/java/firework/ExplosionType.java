/*
 * Lists four explosion shapes, each with a fixed scale and its own mutable active flag.
 */
package firework;

public enum ExplosionType {
    SPHERE(0.2f), CIRCLE(0.2f), STAR(0.3f), MULTIEXPLOSION(0.2f);

    public boolean active;
    public final float scale;

    private ExplosionType(float scale) {
        this.scale = scale;
    }
}
