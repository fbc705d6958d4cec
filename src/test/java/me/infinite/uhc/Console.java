package me.infinite.uhc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A server stand-in in a fresh folder with the plug-in's jar (made from target/classes) in
 * plugins/, driven by console lines as a server owner drives it. What the console prints is
 * captured.
 */
public class Console {
	private static final PrintStream STDOUT = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final org.bukkit.craftbukkit.Main console;
	public final File folder;
	/** What the console printed while the server started. */
	public final String started;

	public Console() throws IOException {
		this(Files.createTempDirectory("uhc").toFile());
	}

	/** Starts the server in a folder that may hold an earlier start's files. */
	public Console(File folder) throws IOException {
		this.folder = folder;
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		Path classes = Paths.get("target", "classes");
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(new File(plugins, "UHC.jar").toPath()));
				Stream<Path> files = Files.walk(classes)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				jar.putNextEntry(new JarEntry(classes.relativize(file).toString().replace(File.separatorChar, '/')));
				jar.write(Files.readAllBytes(file));
			}
		}
		System.setOut(new PrintStream(out, true, "UTF-8"));
		console = new org.bukkit.craftbukkit.Main(folder);
		started = text();
	}

	/** Plays the lines and returns what the console printed meanwhile. */
	public String play(String... lines) {
		out.reset();
		for (String line : lines) {
			console.line(line);
		}
		return text();
	}

	private String text() {
		try {
			return out.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Fails unless the text holds every part. */
	public static void has(String text, String... parts) {
		for (String part : parts) {
			if (!text.contains(part)) {
				throw new AssertionError("missing \"" + part + "\" in:\n" + text);
			}
		}
	}

	public static void lacks(String text, String part) {
		if (text.contains(part)) {
			throw new AssertionError("unexpected \"" + part + "\" in:\n" + text);
		}
	}

	public Configuration config() {
		return ((JavaPlugin) Bukkit.getPluginManager().getPlugin("UHC")).getConfig();
	}

	public void save() {
		((JavaPlugin) Bukkit.getPluginManager().getPlugin("UHC")).saveConfig();
	}

	public void stop() {
		console.line("stop");
		System.setOut(STDOUT);
	}
}
