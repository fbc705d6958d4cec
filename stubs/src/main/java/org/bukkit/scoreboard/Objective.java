// Server stand-in (stubs/), not Minecraft: an objective: its title, slot and the score of each entry.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
    private final Map<String, Score> scores = new LinkedHashMap<String, Score>();
    private String displayName = "";
    private DisplaySlot slot;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public DisplaySlot getDisplaySlot() { return slot; }
    public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

    public Score getScore(String entry) {
        if (!scores.containsKey(entry)) {
            scores.put(entry, new Score(entry));
        }
        return scores.get(entry);
    }

    /** The entries, highest score first, as a sidebar lists them. */
    public List<Score> getScores() {
        List<Score> sorted = new ArrayList<Score>(scores.values());
        sorted.sort((a, b) -> b.getScore() - a.getScore());
        return sorted;
    }
}
