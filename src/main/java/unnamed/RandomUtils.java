/*
 * Returns a random int in [min, max]; for example, (3, 5) gives nextInt(3) + 3.
 */
package unnamed;

import java.util.Random;

public class RandomUtils {
    public static int randomInRange(int min, int max) {
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }
}
