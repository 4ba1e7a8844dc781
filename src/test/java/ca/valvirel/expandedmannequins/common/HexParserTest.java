package ca.valvirel.expandedmannequins.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;

class HexParserTest {

    /** Each part of the text with its style: "text:bold/obfuscated/colour;". */
    static String parts(class_2561 text) {
        // Only a text with an empty method_10855 list and a non-empty string reports itself, so
        // pieces with no text of their own add nothing.
        String own = text.method_10855().isEmpty() && !text.getString().isEmpty() ? text.getString() + ":"
                + text.method_10866().bold() + "/" + text.method_10866().obfuscated() + "/"
                + Integer.toHexString(text.method_10866().color()) + ";" : "";
        return own + text.method_10855().stream().map(HexParserTest::parts).reduce("", String::concat);
    }

    @Test
    void coloursAndFormats() {
        assertEquals("a:null/null/ffffff;b:null/null/ff5555;c:true/null/ff5555;d:true/true/ff5555;e:null/null/ffffff;"
                + "f:null/null/123abc;g:null/null/0;", parts(HexParser.parseColorCodes("a&cb&lc&kd&re&#123ABCf&0g")));
    }

    @Test
    void keepsUnknownAndBadCodesLiteral() {
        // &m, &z and the too-short &#12 all stay as literal text in the default colour.
        assertEquals("&m:null/null/ffffff;x&z &#12:null/null/ffffff;", parts(HexParser.parseColorCodes("&mx&z &#12")));
        assertEquals("&#GGGGGG!:null/null/ffffff;", parts(HexParser.parseColorCodes("&#GGGGGG!")));
    }
}
