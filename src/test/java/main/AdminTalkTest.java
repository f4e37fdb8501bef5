/*
 * Runs the stub server on a scripted console session with Sam as the only op, then checks the
 * captured UTF-8 output: Sam's "#" line reaches ops only, while Bob's stays public chat.
 */
package main;

import java.io.*;
import java.nio.file.*;

public class AdminTalkTest {
	public void testJobs() throws IOException {
		Path config = Path.of("plugins/AdminTalk/config.yml");
		// Deleted first so the final line-count check sees a file this run wrote.
		Files.deleteIfExists(config);
		System.setIn(new ByteArrayInputStream("admintalk\nBob: /admintalk\nSam: # hi\nBob: # yo\n".getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		org.bukkit.Bukkit.main(new String[] {"Sam"});
		String log = out.toString("UTF-8");
		assert log.contains("Type §6# ") && log.contains("[Bob] §cNo") && log.contains("<Bob> # yo") : log;
		assert log.contains("[Sam] §c[Admin] Sam:  hi") && !log.contains("<Sam>") && !log.contains("[Bob] §c[") : log;
		assert Files.readAllLines(config).size() == 3;
	}
}
