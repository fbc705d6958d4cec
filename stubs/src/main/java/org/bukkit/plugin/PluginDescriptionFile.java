// Server stand-in (stubs/), not Minecraft: what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
    private final Map<?, ?> yml;
    private final List<String> authors = new ArrayList<String>();

    public PluginDescriptionFile(Map<?, ?> yml) {
        this.yml = yml;
        if (yml.get("author") != null) {
            authors.add(String.valueOf(yml.get("author")));
        }
        if (yml.get("authors") instanceof List) {
            for (Object author : (List<?>) yml.get("authors")) {
                authors.add(String.valueOf(author));
            }
        }
    }

    /**
     * A missing key gives the text "null", where Bukkit refuses to load a plugin.yml that lacks
     * name, main or version.
     */
    public String getName() { return String.valueOf(yml.get("name")); }
    public String getMain() { return String.valueOf(yml.get("main")); }
    public String getVersion() { return String.valueOf(yml.get("version")); }
    public List<String> getAuthors() { return authors; }
    public String getFullName() { return getName() + " v" + getVersion(); }

    public Map<?, ?> getCommands() {
        Object commands = yml.get("commands");
        return commands instanceof Map ? (Map<?, ?>) commands : new LinkedHashMap<Object, Object>();
    }
}
