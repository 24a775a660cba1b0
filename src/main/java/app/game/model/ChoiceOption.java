/*
 * Plain holder for a choice's label, enabled flag and integer weight.
 */
package app.game.model;

public class ChoiceOption {
    public String label;
    public boolean enabled;
    public int weight;
}
