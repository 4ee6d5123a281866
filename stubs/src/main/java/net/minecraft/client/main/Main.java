// Stand-in for the game's input loop: one command a line from standard input, one client tick after
// each command.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_481;
import net.minecraft.class_490;

public final class Main {
    private Main() {}

    /**
     * The arguments are ignored here, unlike the game's main, which parses launch options such as
     * the username and game directory before starting the client.
     */
    public static void main(String[] args) throws IOException {
        class_310 client = class_310.method_1551();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("stand-in game ready, window 400 x 240; commands: key <name>, open <screen>, "
                + "click <x> <y>, scroll <x> <y> <n>, esc, resize <w> <h>, wait <ms>, render <x> <y>, quit");
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split("\\s+");
            try {
                switch (a[0]) {
                    case "" -> { continue; }
                    case "quit" -> { return; }
                    case "key" -> client.pressKey(a[1]);
                    case "open" -> client.method_1507(screen(a[1]));
                    case "click" -> client.click(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
                    case "scroll" -> client.scroll(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                    case "esc" -> client.escape();
                    case "resize" -> client.resize(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                    case "wait" -> Thread.sleep(Long.parseLong(a[1]));
                    case "render" -> client.render(Integer.parseInt(a[1]), Integer.parseInt(a[2])).forEach(System.out::println);
                    default -> throw new IllegalArgumentException("unknown command " + a[0]);
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
                continue;
            }
            client.tick();
            System.out.println("screen: " + (client.field_1755 == null ? "none" : client.field_1755.getClass().getName()));
        }
    }

    private static class_437 screen(String name) throws ReflectiveOperationException {
        return switch (name) {
            case "inventory" -> new class_490();
            case "creative" -> new class_481();
            default -> (class_437) Class.forName(name).getDeclaredConstructor().newInstance();
        };
    }
}
