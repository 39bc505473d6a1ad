package au.com.calretec.qstreaming.modules.valnovia.runway.data.stemmer

/**
 * Kotlin implementation of the Porter stemming algorithm.
 *
 * This stemmer takes a word and returns its stem after stripping the word of common English suffixes.
 * For example, the word 'connections' is stemmed to 'connect'.
 *
 * @param mode Defines the mode in which the stemmer runs in. Default is NLTK_EXTENSIONS mode.
 *        Must be one of ORIGINAL_ALGORITHM, MARTIN_EXTENSIONS or NLTK_EXTENSIONS.
 */
class PorterStemmer(private val mode: String=NLTK_EXTENSIONS) {

    /**
     * A suffix rule.
     * @param suffix The suffix this rule should act on
     * @param replacement The new suffix to replace the old one with
     * @param condition A function applied to the stem left after removing the suffix.
     *        The rule will only be applied if the condition is true for that stem.
     */
    private data class SuffixRule(val suffix: String, val replacement: String, val condition: ((String)->Boolean)?)


    companion object {
        /**
         * Defines the three running modes of the algorithm.
         */
        const val NLTK_EXTENSIONS = "NLTK_EXTENSIONS"
        const val MARTIN_EXTENSIONS = "MARTIN_EXTENSIONS"
        const val ORIGINAL_ALGORITHM = "ORIGINAL_ALGORITHM"
    }

    private val vowels: Set<Char> = setOf('a', 'e', 'i', 'o', 'u')

    /**
     * A pool of rules. It is only used if the mode is NLTK_EXTENSIONS. Maps commonly used words
     * that do not stem properly using the algorithm directly to their stems.
     */
    private val pool: Map<String, String> =
        if (mode== NLTK_EXTENSIONS)
            /**
             * Inverted into form to stem, so each listed form, including the stem itself, maps to
             * its key.
             */
            mapOf(
                "sky" to listOf("sky", "skies"),
                "die" to listOf("dying"),
                "lie" to listOf("lying"),
                "tie" to listOf("tying"),
                "news" to listOf("news"),
                "inning" to listOf("innings", "inning"),
                "outing" to listOf("outings", "outing"),
                "canning" to listOf("cannings", "canning"),
                "howe" to listOf("howe"),
                "proceed" to listOf("proceed"),
                "exceed" to listOf("exceed"),
                "succeed" to listOf("succeed")
            ).flatMap { entry: Map.Entry<String, List<String>> ->
                entry.value.map {element -> element to entry.key}
            }.toMap()
        else emptyMap()

    init {
        // Any other mode string fails construction with IllegalArgumentException.
        require(mode in listOf(NLTK_EXTENSIONS, MARTIN_EXTENSIONS, ORIGINAL_ALGORITHM)) {
            "Mode must be one of PorterStemmer.NLTK_EXTENSIONS, PorterStemmer.MARTIN_EXTENSIONS, " +
                    "or PorterStemmer.ORIGINAL_ALGORITHM"
        }
    }

    // ===================== STEMMING RULES =====================

    private fun applyRuleList(initialWord: String, rules: List<SuffixRule>): String {
        var word = initialWord
        for (rule in rules) {
            val suffix = rule.suffix
            val replacement = rule.replacement
            val condition = rule.condition

            // "*d" is a marker, not a literal suffix: it matches any word ending in a doubled
            // consonant and cuts both letters, so the replacement has to put one back. In step1b,
            // "hopp" becomes "hop", and a failed condition keeps "fall" whole.
            if (suffix in listOf("*d") && word.endsDoubleConsonant()) {
                val stem = word.substring(0, word.length - 2)
                if (condition != null) {
                    if (condition(stem)) {
                        return stem + replacement
                    }
                    else {
                        return word
                    }
                }
                return stem + replacement
            }
            else {
                if (!word.endsWith(suffix)) {
                    continue
                }
                val stem = replaceSuffix(word, suffix, "")
                // The first rule whose suffix matches decides the result, even when its condition
                // fails and the word comes back unchanged. Longer suffixes must therefore come
                // before their tails, e.g. "ational" before "tional" and "ement" before "ment" and
                // "ent".
                return if (condition != null && !condition(stem)) {
                    word
                } else {
                    stem + replacement
                }
            }
        }
        // No suffix matched, so the word is unchanged.
        return word
    }

    /**
     * Replaces the given [suffix] at the end of the given [word] with the given [replacement].
     * Throws an exception if the given word doesn't end with the given suffix.
     */
    private fun replaceSuffix(word: String, suffix: String, replacement: String): String {
        // Every caller checks endsWith first, so this only guards against misuse.
        require(word.endsWith(suffix)) { "Given word doesn't end with given suffix" }
        if (suffix == "") {
            return word + replacement
        }
        val stem = word.substring(0, word.length - suffix.length)
        return stem + replacement
    }

    // ===================== STEMMING SUB-ROUTINES =====================

    /**
     * @return True if there is a vowel in the given stem
     */
    private fun containsVowel(stem: String): Boolean {
        for (c in stem.indices) {
            if (!isConsonant(stem, c)) {
                return true
            }
        }
        return false
    }

    /**
     * Checks if the given word ends in a pattern of consonant-vowel-consonant (c-v-c), where the
     * final consonant is not 'w', 'x', or 'y'.
     *
     * Note: If the mode is NLTK_EXTENSIONS, this method will also return true if the given word
     * consists of exactly one vowel followed by a consonant, such as 'of' and 'at'.
     */
    private fun  String.endsCvc(): Boolean =
        this.length >= 3 &&
        isConsonant(this, this.length - 3) &&
        !isConsonant(this, this.length - 2) &&
        isConsonant(this, this.length - 1) &&
        (this.last() !in listOf('w', 'x', 'y'))
         ||
            (mode== NLTK_EXTENSIONS) &&
            (this.length == 2) &&
                !isConsonant(this, 0) &&
                isConsonant(this, 1)

    /**
     * Same last two letters, with the last a consonant, e.g. "fall" or "hopp".
     */
    private fun String.endsDoubleConsonant(): Boolean =
        this.length >= 2 &&
        (this.last() == this[this.length - 2]) &&
        isConsonant(this, this.length - 1)

    internal fun hasPositiveMeasure(stem: String): Boolean =
        measure(stem) > 0

    /**
     * @return True if the given word at index [i] is a consonant.
     */
    private fun isConsonant(word: String, i: Int): Boolean {
        if (word[i] in vowels) {
            return false
        }
        if (word[i] == 'y') {
            // A leading 'y' is always a consonant. The recursion depth is at most i.
            if (i == 0) {
                return true
            }
            else {
                return isConsonant(word, i - 1)
            }
        }
        return true
    }

    /**
     * Returns a measure of the number of consonant sequences between the start of the word and the
     * end of the word. In any word, `m` is given by `[C](VC)^m[V]`.
     */
    private fun measure(stem: String): Int {
        val wordTypeList: MutableList<Char> = mutableListOf()
        for (c in stem.indices) {
            if (isConsonant(stem, c)) {
                wordTypeList.add('c')
            } else {
                wordTypeList.add('v')
            }
        }

        val wordTypeString: String = wordTypeList.joinToString("")
        // Each "vc" transition adds one to m. "trouble" maps to "ccvvccv", which holds one "vc",
        // so m=1. Empty and one-letter stems give no windows, so m=0.
        return wordTypeString.windowed(2).count { it == "vc" }
    }

    // ===================== STEMMING STEPS =====================

    private fun step1a(word: String): String =
        if (mode== NLTK_EXTENSIONS && word.endsWith("ies") && word.length == 4) {
            // Only four-letter words, so "ties" gives "tie" while "ponies" falls through to
            // "poni".
            replaceSuffix(word, "ies", "ie")
        } else applyRuleList(
            word,
            listOf(
                SuffixRule("sses", "ss", null),
                SuffixRule("ies", "i", null),
                SuffixRule("ss", "ss", null),
                SuffixRule("s", "", null)
            )
        )

    /**
     * Tries to remove "ed" and "ing".
     */
    private fun step1b(word: String): String {
        /**
         * NLTK_EXTENSIONS has rules for "ied" -- if suffix is found, it gets replaced by "ie"
         * if the length of the word is only 4 (e.g. "died" -> "die" or "lied" -> "lie").
         * Otherwise, it gets replaced with "i".
         */
        if (mode== NLTK_EXTENSIONS && word.endsWith("ied")) {
            // "died" gives "die". Longer words keep only "i", so "cried" gives "cri".
            return if (word.length == 4) {
                replaceSuffix(word, "ied", "ie")
            } else {
                replaceSuffix(word, "ied", "i")
            }
        }

        /**
         * "eed" is replaced with "ee" if the measure of the stem is greater than 0
         */
        if (word.endsWith("eed")) {
            val stem = replaceSuffix(word, "eed", "")
            // Returns whether or not the stem qualifies, so an "eed" word never falls through to
            // the "ed" rule: "agreed" becomes "agree", and "feed" (stem "f", m=0) stays "feed".
            return if (measure(stem) > 0) stem + "ee" else word
        }

        /**
         * For every value in the list of suffixes, if the word ends with the suffix AND
         * the stem before the suffix contains a vowel, then the word is stripped of the suffix and
         * applied with the following rules:
         * 1. "at" is replaced with "ate", "bl" is replaced with "ble", and "iz" is replaced with "ize"
         *     e.g. "conflat(ed)" -> "conflate", "troubl(ed)" -> "trouble",
         *     "siz(ed)" -> "size".
         * 2. If the stem ends with a double letter that is not "LSZ", the double letter is stripped
         *     e.g. "hopp(ing)" -> "hop", "tann(ed)" -> "tan".
         * 3. "e" is added if measure = 1 and the stem ends with a cvc pattern, where the last c is
         *      not 'w', 'x', or 'y'. e.g. "fil(ing)" -> "file", "fail(ing)" -> "fail".
         */
        listOf("ed", "ing").forEach { suffix ->
            if (word.endsWith(suffix)) {
                val stem: String = replaceSuffix(word, suffix, "")
                // A stem with no vowel leaves the word unchanged, e.g. "bled" stays whole.
                if (containsVowel(stem)) {
                    // The trailing "" rule matches every stem, so it catches anything the earlier
                    // rules missed. It is never reached for a stem ending in a doubled consonant,
                    // because "*d" returns first. The "*d" condition reads the outer stem's last
                    // letter, which is the doubled letter.
                    return applyRuleList(stem, listOf(
                        SuffixRule("at", "ate", null),
                        SuffixRule("bl", "ble", null),
                        SuffixRule("iz", "ize", null),
                        SuffixRule("*d", stem.last().toString(), { stem.last() !in listOf('l', 's', 'z') }),
                        SuffixRule("", "e", { measure(it) == 1 && it.endsCvc() })
                    ))
                }
            }
        }
        return word
    }

    /**
     * Replaces its terminal y with i when the condition of the current mode holds for the stem.
     */
    private fun step1c(word: String): String {
        // Needs at least two letters before the "y", the last of them a consonant. "cry" gives
        // "cri", while "by" and "play" are unchanged.
        val step1cCondition: (String) -> Boolean = {
            it ->
                (it.length > 1) &&
                isConsonant(it, it.length - 1)
        }
        // ORIGINAL_ALGORITHM and MARTIN_EXTENSIONS only need some vowel before the "y", so "happy"
        // gives "happi".
        val martinCondition: (String) -> Boolean = { it -> containsVowel(it) }
        val condition= if (mode== NLTK_EXTENSIONS) step1cCondition else martinCondition
        return applyRuleList(word, listOf(SuffixRule("y", "i", condition)))
    }

    /**
     * Maps double suffixes to single ones. By this step, the stem has a positive measure.
     */
    private fun step2(word: String): String {
        /**
         * In NLTK_EXTENSIONS mode, if the word ends with "alli" and the stem before it has a
         * positive measure, "alli" is replaced with "al" and the result goes through step 2 again.
         */
        if (mode== NLTK_EXTENSIONS && word.endsWith("alli")) {
            if (hasPositiveMeasure(replaceSuffix(word, "alli", ""))) {
                // Reruns step2 on the "al" form. This ends because "al" never ends with "alli".
                return step2(replaceSuffix(word, "alli", "al"))
            }
        }
        val bliRule: SuffixRule = SuffixRule("bli", "ble", ::hasPositiveMeasure)
        val abliRule: SuffixRule = SuffixRule("abli", "able", ::hasPositiveMeasure)
        // ORIGINAL_ALGORITHM matches "abli". The other modes match the shorter "bli".
        val bliRuleForMode = if (mode== ORIGINAL_ALGORITHM) abliRule else bliRule
        return applyRuleList(
            word,
            listOf(
                SuffixRule("ational", "ate", ::hasPositiveMeasure),
                SuffixRule("tional", "tion", ::hasPositiveMeasure),
                SuffixRule("enci", "ence", ::hasPositiveMeasure),
                SuffixRule("anci", "ance", ::hasPositiveMeasure),
                SuffixRule("izer", "ize", ::hasPositiveMeasure),
                bliRuleForMode,
                SuffixRule("alli", "al", ::hasPositiveMeasure),
                SuffixRule("entli", "ent", ::hasPositiveMeasure),
                SuffixRule("eli", "e", ::hasPositiveMeasure),
                SuffixRule("ousli", "ous", ::hasPositiveMeasure),
                SuffixRule("ization", "ize", ::hasPositiveMeasure),
                SuffixRule("ation", "ate", ::hasPositiveMeasure),
                SuffixRule("ator", "ate", ::hasPositiveMeasure),
                SuffixRule("alism", "al", ::hasPositiveMeasure),
                SuffixRule("iveness", "ive", ::hasPositiveMeasure),
                SuffixRule("fulness", "ful", ::hasPositiveMeasure),
                SuffixRule("ousness", "ous", ::hasPositiveMeasure),
                SuffixRule("aliti", "al", ::hasPositiveMeasure),
                SuffixRule("iviti", "ive", ::hasPositiveMeasure),
                SuffixRule("biliti", "ble", ::hasPositiveMeasure)
            ).plus(
                /**
                 * NLTK_EXTENSIONS has two additional rules: "fulli" -> "ful" and "logi" -> "log"
                 */
                if (mode == NLTK_EXTENSIONS) {
                    // This condition ignores its argument. It measures the outer word minus its
                    // last three letters, which is the stem plus "l". For "geologi" it measures
                    // "geol" (m=1) and gives "geolog", while the bare stem "geo" has m=0.
                    listOf(
                        SuffixRule("fulli", "ful", ::hasPositiveMeasure),
                        SuffixRule("logi", "log", { hasPositiveMeasure(word.substring(0, word.length - 3)) })
                    )
                } else {listOf()}
            ).plus(
                /**
                 * MARTIN_EXTENSIONS has an additional rule: "logi" -> "log"
                 */
                if (mode== MARTIN_EXTENSIONS) {
                    // Unlike the NLTK_EXTENSIONS rule, this measures the stem left after removing
                    // "logi".
                    listOf(
                        SuffixRule("logi", "log", ::hasPositiveMeasure)
                    )
                } else {listOf()}
            )
        )
    }

    /**
     * Deals with -ic, -full, and -ness. By this step, the stem has a positive measure.
     */
    private fun step3(word: String): String =
        applyRuleList(
            word,
            listOf(
                SuffixRule("icate", "ic", ::hasPositiveMeasure),
                SuffixRule("ative", "", ::hasPositiveMeasure),
                SuffixRule("alize", "al", ::hasPositiveMeasure),
                SuffixRule("iciti", "ic", ::hasPositiveMeasure),
                SuffixRule("ical", "ic", ::hasPositiveMeasure),
                SuffixRule("ful", "", ::hasPositiveMeasure),
                SuffixRule("ness", "", ::hasPositiveMeasure)
            )
        )

    /**
     * Takes off -ant, -ence, etc. in context <c>vcvc<v>. Checks if the measure of the stem is > 1
     */
    private fun step4(word: String): String {
        // Needs m>1, so "adoption" (stem "adopt", m=2) loses "ion", which also requires the stem
        // to end in 's' or 't'.
        val condition: (String) -> Boolean = { measure(it) > 1 }
        val suffixRules: MutableList<SuffixRule?> = mutableListOf(
            SuffixRule("al", "", condition),
            SuffixRule("ance", "", condition),
            SuffixRule("ence", "", condition),
            SuffixRule("er", "", condition),
            SuffixRule("ic", "", condition),
            SuffixRule("able", "", condition),
            SuffixRule("ible", "", condition),
            SuffixRule("ant", "", condition),
            SuffixRule("ement", "", condition),
            SuffixRule("ment", "", condition),
            SuffixRule("ent", "", condition),
            SuffixRule("ion", "", { (measure(it) > 1) && it.lastOrNull() in listOf('s', 't')}),
            SuffixRule("ou", "", condition),
            SuffixRule("ism", "", condition),
            SuffixRule("ate", "", condition),
            SuffixRule("iti", "", condition),
            SuffixRule("ous", "", condition),
            SuffixRule("ive", "", condition),
            SuffixRule("ize", "", condition)
        )
        return applyRuleList(word, suffixRules.filterNotNull())
    }

    /**
     * Drops the final 'e' if m>1, or m=1 and the stem does not end with cvc.
     */
    private fun step5a(word: String): String {
        return if (word.endsWith("e")) {
            val stem = replaceSuffix(word, "e", "")
            // "probate" has stem "probat" with m=2, so it loses its "e". "rate" has stem "rat"
            // with m=1 and ends cvc, so it keeps it.
            if ((measure(stem) > 1) || ((measure(stem) == 1) && !stem.endsCvc())) {
                stem
            } else word
        } else word
    }

    /**
     * Turns double-ll to a single-l.
     */
    private fun step5b(word: String): String {
        // Measures the word minus its final letter, which is the stem plus one "l", and ignores
        // the lambda argument. "controll" measures "control" (m=2) and becomes "control".
        val condition: (String) -> Boolean = { measure(word.substring(0, word.length - 1)) > 1 }
        return applyRuleList(word, listOf(SuffixRule("ll", "l", condition)))
    }

    /**
     * Returns the [word] after stripping it of suffixes using a general stemming algorithm.
     *
     * In application, this method accepts a [word], an extracted and normalized word from an input
     * document, and returns a stemmed word (or the word itself if it can not be stemmed).
     *
     * @param toLowercase If true, the given word will be lowercased before being stemmed.
     *
     * @return The stemmed word.
     */
    fun stem(word: String, toLowercase: Boolean = true): String {
        // Vowel tests only know lowercase letters, so uppercase input stemmed with
        // toLowercase=false treats every capital letter as a consonant.
        val s : String = if (toLowercase) word.lowercase() else word

        // Pool words skip every step, e.g. "skies" returns "sky" and "dying" returns "die".
        if (mode== NLTK_EXTENSIONS && pool.containsKey(s)) {
            return pool[s] ?: s
        }

        // Tests the length of the word as passed in, not of s. In the other two modes, words of
        // two letters or fewer are returned unchanged.
        if ((mode== ORIGINAL_ALGORITHM) || (word.length > 2)) {
            // Order matters: each step works on the previous step's output, and the measure
            // conditions in step2 to step5 apply to what step1 left.
            return (s
                .let(::step1a)
                .let(::step1b)
                .let(::step1c)
                .let(::step2)
                .let(::step3)
                .let(::step4)
                .let(::step5a)
                .let(::step5b))
        }

        return s
    }
}
