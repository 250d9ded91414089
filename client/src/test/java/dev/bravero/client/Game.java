package dev.bravero.client;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;

// types lines into the game the test runs in, and returns what it printed
public final class Game {
    public static String type(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            for (String line : lines) Main.type(line);
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }
}
