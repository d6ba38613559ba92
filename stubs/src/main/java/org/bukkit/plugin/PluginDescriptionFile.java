// Stand-in (stubs/) for the game server's plug-in API: what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * Reads plugin.yml; a missing name, version or main gives the text "null" here, whereas Bukkit
 * rejects such a file.
 */
public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream pluginYml) {
		yaml = new Yaml().load(pluginYml);
	}

	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public Set<String> getCommands() {
		return yaml.get("commands") instanceof Map<?, ?> commands ? Set.copyOf(commands.keySet().stream().map(String::valueOf).toList()) : Set.of();
	}
}
