package ca.valvirel.expandedmannequins.common;

import net.minecraft.class_2561;

/**
 * Parses &f and &#FFFFFF.
 */
public class HexParser {

    /**
     * Builds one literal from append + part. The flag styles apply only when set, but the colour
     * is always applied, so white text still carries an explicit colour.
     */
    public static class_2561 parse(String part, boolean bold, boolean obfuscated, int color, String append) {
        class_2561 text = class_2561.method_43470(append + part);
        if (bold) {
            text = text.method_27661().method_10862(text.method_10866().method_10982(true));
        }
        if (obfuscated) {
            text = text.method_27661().method_10862(text.method_10866().method_36141(true));
        }
        text = text.method_27661().method_10862(text.method_10866().method_36139(color));
        return text;
    }

    public static class_2561 parseColorCodes(String input) {
        // Starts with no flags and white 0xFFFFFF. The trailing state in elements 1 to 3 is
        // dropped.
        return (class_2561) _parseColorCodes(input, false, false, 0xFFFFFF)[0];
    }

    public static Object[] _parseColorCodes(String input, boolean bold, boolean obfuscated, int color) {
        class_2561 component = class_2561.method_43473();

        // Split the input string based on color codes but keep the codes in the parts
        String[] parts = input.split("(?=&[0-9a-fk-or])|(?=&#[0-9a-fA-F]{6})");

        String append = "";

        // For example, "&aHi &#FF8800there" splits into "&aHi " and "&#FF8800there". Only
        // lowercase codes split, so "&A" stays as literal text.
        for (String part : parts) {
            // A leading "&" followed by a char the split does not match, as in input "&zab", also
            // lands here and is handled by the unknown-code branch.
            if (part.startsWith("&") && !part.startsWith("&#") && part.length() > 1) {
                char code = part.charAt(1);

                switch (code) {
                    case 'k' -> {
                        obfuscated = true;
                    }
                    case 'l' -> {
                        bold = true;
                    }
                    case 'r' -> {
                        bold = false;
                        obfuscated = false;
                        color = 0xFFFFFF;
                        append = "";
                    }
                    default -> {
                        color = switch (code) {
                            case '0' -> 0x000000; // Black
                            case '1' -> 0x0000AA; // Dark Blue
                            case '2' -> 0x00AA00; // Dark Green
                            case '3' -> 0x00AAAA; // Dark Aqua
                            case '4' -> 0xAA0000; // Dark Red
                            case '5' -> 0xAA00AA; // Dark Purple
                            case '6' -> 0xFFAA00; // Gold
                            case '7' -> 0xAAAAAA; // Gray
                            case '8' -> 0x555555; // Dark Gray
                            case '9' -> 0x5555FF; // Blue
                            case 'a' -> 0x55FF55; // Green
                            case 'b' -> 0x55FFFF; // Aqua
                            case 'c' -> 0xFF5555; // Red
                            case 'd' -> 0xFF55FF; // Light Purple
                            case 'e' -> 0xFFFF55; // Yellow
                            case 'f' -> 0xFFFFFF; // White
                            default -> {
                                // Handle unknown formatting codes (retain literal formatting)
                                component = component.method_27661().method_10852(parse("&" + code, bold, obfuscated, color, ""));
                                yield color; // Return the current color
                            }
                        };
                    }
                }

                // Recursively parse the remaining part after the color code
                Object[] parsed = _parseColorCodes(part.substring(2), bold, obfuscated, color);
                component = component.method_27661().method_10852((class_2561) parsed[0]);
                bold = (boolean) parsed[1];
                obfuscated = (boolean) parsed[2];
                color = (int) parsed[3];
            } else if (part.startsWith("&#")) {
                // Handle hex color codes (&#RRGGBB)
                String hexColor = part.substring(2);
                String oldPart = part;

                try {
                    // "&#" plus six hex digits is 8 chars, so "&#FF8800Hi" gives colour 0xFF8800
                    // and the text "Hi".
                    part = part.substring(8); // Skip over the hex code
                    hexColor = hexColor.substring(0, 6); // Get the first 6 characters for color
                    append = "";
                    color = Integer.parseInt(hexColor, 16);

                    // Recursively parse remaining part
                    Object[] parsed = _parseColorCodes(part, bold, obfuscated, color);
                    component = component.method_27661().method_10852((class_2561) parsed[0]);
                    bold = (boolean) parsed[1];
                    obfuscated = (boolean) parsed[2];
                    color = (int) parsed[3];
                } catch (Exception e) {
                    // Invalid hex code handling
                    part = oldPart; // Retain the part as literal text
                    // Reached when a part starts with "&#" but is shorter than 8 chars, as in
                    // input "&#12". The whole part is kept as text in the current style.
                    component = component.method_27661().method_10852(parse(part, bold, obfuscated, color, ""));
                }
            } else {
                // For non-color segments, just append them as literal parsed text with current formatting
                component = component.method_27661().method_10852(parse(part, bold, obfuscated, color, append));
            }
        }
        return new Object[] {component, bold, obfuscated, color};
    }
}
