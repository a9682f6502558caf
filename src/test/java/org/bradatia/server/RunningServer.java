package org.bradatia.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Test helper: a PongServer on a daemon thread. It holds 7897 until a client leaves, so one a test
 * JVM.
 */
public final class RunningServer {
  public static void start() throws Exception {
    Thread server = new Thread(() -> {
      try {
        new PongServer();
      } catch(IOException e) {
        e.printStackTrace();
      }
    });
    server.setDaemon(true);
    server.start();
    // A probe connection would be taken for a player, so wait for the listening socket instead.
    for(int i = 0; i < 500 && !listening(); i++)
      Thread.sleep(10);
  }
  
  private static boolean listening() throws IOException {
    for(String table : new String[] { "/proc/net/tcp", "/proc/net/tcp6" })
      for(String line : Files.readAllLines(Path.of(table)))
        if(line.matches("\\s*\\d+: \\w+:1ED9 \\w+:0000 0A .*"))
          return true;
    return false;
  }
}
