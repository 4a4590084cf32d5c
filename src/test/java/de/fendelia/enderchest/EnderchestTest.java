/*
 * Drives the plugin end to end through the console-driven Bukkit stub. Each test starts the server
 * in a fresh temporary plugins folder, feeds it console lines and compares everything printed to
 * standard output. Players a (enderchest.use), b (no permissions) and op (enderchest.admin) join
 * before every test.
 */
package de.fendelia.enderchest;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnderchestTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private String started;

    @Before
    public void enable() throws Exception {
        // System.out is redirected before enabling, so the startup message is captured. The
        // players' "reads" and "opens" lines land in the same buffer.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.enable(plugins.getRoot());
        started = console("join a enderchest.use", "join b", "join op enderchest.admin");
    }

    private String console(String... lines) throws Exception {
        for (String line : lines)
            Bukkit.handle(line.split(" "));
        // Drops every § with the character after it, and each "[Enderchest] " prefix, so
        // "§a[Enderchest] x" compares as "x".
        String printed = out.toString("UTF-8").replaceAll("§.|\\[Enderchest] ", "");
        // Clearing the buffer makes each call return only the output of its own lines.
        out.reset();
        return printed;
    }

    @Test
    public void start() {
        assertEquals("Das Plugin wurde geldaden und funktioniert einwandfrei!\n", started);
        assertEquals(2, new File(plugins.getRoot(), "Enderchest").list().length);
    }

    @Test
    public void ownEnderchest() throws Exception {
        // b lacks enderchest.use and is refused. a's click opens the chest because the stub server
        // opens it whenever no listener cancels the event.
        assertEquals("a opens a's ender chest\na reads Geöffnet.\nb reads Keine Rechte!\na opens a's ender chest\n",
                console("a e", "b echest", "a click ENDER_CHEST"));
    }

    @Test
    public void adminCommands() throws Exception {
        // c never joined, so it is reported offline. Naming oneself opens one's own chest with the
        // ordinary message.
        assertEquals("op opens a's ender chest\nop reads Enderchest von a offen.\nop reads c ist offline!\nop opens op's ender chest\nop reads Geöffnet.\n"
                + "op reads /enderchest <Spieler>\nop reads /enderchest reloadconfig\n",
                console("op e a", "op e c", "op e op", "op e help"));
    }

    @Test
    public void reloadSwitchesOff() throws Exception {
        // Overwrites the saved config to disable the plugin with prefix &4EC. After reloadconfig,
        // both the command and the click are refused, and the expected text shows the new prefix
        // with its colour code stripped.
        Files.writeString(plugins.getRoot().toPath().resolve("Enderchest/config.yml"), "prefix: '&4EC'\nenableEnderchest: false");
        assertEquals("op reads EC Neu geladen.\nop reads EC Deaktiviert!\nop reads EC Deaktiviert!\n",
                console("op e reloadconfig", "op e", "op click ENDER_CHEST"));
    }
}
