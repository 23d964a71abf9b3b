/*
 * Tests whether the whole input matches a regex, compiling the pattern again on each call; a
 * partial match returns false.
 */
package app.idcard;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    
    
    public static boolean matchesRegex(String input, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }
    
    
}
