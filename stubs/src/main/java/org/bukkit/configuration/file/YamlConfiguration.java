// Stand-in (stubs/) for the game server's plug-in API: reads and writes YAML with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/**
	 * get never falls back to these defaults, so they matter only to save. Bukkit, by contrast,
	 * returns a path's default when it has no value.
	 */
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	/** An absent file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			Map<String, Object> map = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
			return new YamlConfiguration(map == null ? new LinkedHashMap<>() : map);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Paths of defaults are top-level keys. */
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults)
			defaults.forEach(map::putIfAbsent);
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.header == null ? "" : ("# " + options.header.replace("\n", "\n# ") + "\n");
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), header + new Yaml(dumper).dump(map));
	}
}
