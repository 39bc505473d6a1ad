/*
 * Builds fixed, in-memory audio catalogue data for previews and derives from it the entity and UI
 * model lists that the audio screens take. Network-shaped Audio values come first: six single
 * chapter items, one group that holds those chapters as its items, five standalone groups and a
 * nested category tree. The preview region then maps these values into Room entities through
 * toAudioEntity and toCategoryEntities, and into ShelfItemModel and ContentDetailModel lists.
 * Top-level properties initialize in textual order when the file is first touched, so each value
 * must stay declared above any property that reads it.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.audio

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.audio.Audio
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Category
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Image
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Images
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toAudioEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toCategoryEntities
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentDetailModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfItemModel

// region Data Samples
private val sampleAudioOpening = Audio(
    uid = "6514e2af52fc4128c01a8400",
    audioType = "audioItem",
    title = "Opening Credits / Epigraph / Prologue",
    categories = listOf("fiction"),
    titleAttribution = "Karina May",
    description = "The only thing going to plan is Max's nightly dinner date with cheeky yet charming Johnny. Together, Max and Johnny cook their way through her ex-boyfriend's French family cookbook … without ever meeting in person. But can Max chase the life she really wants?",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    duration = 67,
    tags = listOf("audiobooksfiction"),
    timesViewed = 0,
    rating = "M",
)

/**
 * Second chapter of the group below. It differs from the opening entry above only in uid, title
 * and duration (269), and it reuses the same square image set: original 900x900, audiothumb
 * variants at 200, 400 and 600, and audio variants at 300 and 600.
 */
private val sampleAudioChapterOne = Audio(
    uid = "6514e26652fc4128c01a8383",
    audioType = "audioItem",
    title = "Chapter One: Three Months Earlier",
    categories = listOf("fiction"),
    titleAttribution = "Karina May",
    description = "The only thing going to plan is Max's nightly dinner date with cheeky yet charming Johnny. Together, Max and Johnny cook their way through her ex-boyfriend's French family cookbook … without ever meeting in person. But can Max chase the life she really wants?",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    duration = 269,
    tags = listOf("audiobooksfiction"),
    timesViewed = 0,
    rating = "M",
)

/**
 * Third chapter, with a combined part and chapter title and a duration of 786. From here on, the
 * chapter descriptions use curly apostrophes where the two entries above use straight ones, so an
 * exact string comparison between those descriptions fails even though the text reads the same.
 */
private val sampleAudioPartI = Audio(
    uid = "6514e2b152fc4128c01a8405",
    audioType = "audioItem",
    title = "PART I: Flambé / Chapter Two: Now",
    categories = listOf("fiction"),
    titleAttribution = "Karina May",
    description = "The only thing going to plan is Max’s nightly dinner date with cheeky yet charming Johnny. Together, Max and Johnny cook their way through her ex-boyfriend’s French family cookbook … without ever meeting in person. But can Max chase the life she really wants?",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    duration = 786,
    tags = listOf("audiobooksfiction"),
    timesViewed = 0,
    rating = "M",
)

/**
 * Fourth chapter. Its duration of 1040 is the largest of the six chapter durations, so any layout
 * that shows durations gets its longest sample value here. All other fields match the chapters
 * around it.
 */
private val sampleAudioChapterThree = Audio(
    uid = "6514e28c52fc4128c01a83c4",
    audioType = "audioItem",
    title = "Chapter Three",
    categories = listOf("fiction"),
    titleAttribution = "Karina May",
    description = "The only thing going to plan is Max’s nightly dinner date with cheeky yet charming Johnny. Together, Max and Johnny cook their way through her ex-boyfriend’s French family cookbook … without ever meeting in person. But can Max chase the life she really wants?",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    duration = 1040,
    tags = listOf("audiobooksfiction"),
    timesViewed = 0,
    rating = "M",
)

/**
 * Fifth chapter, with a duration of 755. Play order comes only from the items list of the group
 * below. Nothing in these values orders the chapters by uid or by title, so reordering that list
 * reorders sampleChapters and the chapter detail list with it.
 */
private val sampleAudioChapterFour = Audio(
    uid = "6514e26052fc4128c01a8379",
    audioType = "audioItem",
    title = "Chapter Four",
    categories = listOf("fiction"),
    titleAttribution = "Karina May",
    description = "The only thing going to plan is Max’s nightly dinner date with cheeky yet charming Johnny. Together, Max and Johnny cook their way through her ex-boyfriend’s French family cookbook … without ever meeting in person. But can Max chase the life she really wants?",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    duration = 755,
    tags = listOf("audiobooksfiction"),
    timesViewed = 0,
    rating = "M",
)

/**
 * Last chapter, with a duration of 668. The six chapter durations sum as 67 + 269 + 786 + 1040 +
 * 755 + 668 = 3585. The group below sets no duration of its own, so any total for it has to be
 * summed from its items.
 */
private val sampleAudioChapterFive = Audio(
    uid = "6514e25c52fc4128c01a8374",
    audioType = "audioItem",
    title = "Chapter Five",
    categories = listOf("fiction"),
    titleAttribution = "Karina May",
    description = "The only thing going to plan is Max’s nightly dinner date with cheeky yet charming Johnny. Together, Max and Johnny cook their way through her ex-boyfriend’s French family cookbook … without ever meeting in person. But can Max chase the life she really wants?",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/66755383d1e5a628399e9528/66755383d1e5a628399e9528-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    duration = 668,
    tags = listOf("audiobooksfiction"),
    timesViewed = 0,
    rating = "M",
)

/**
 * The only sample group with items, of type "audioGroup" where its chapters are "audioItem". It
 * passes no title, description or rating. Its poster images keep the 810x1200 original's shape:
 * posterthumb 135x200, then x2 gives 270x400 and x3 gives 405x600; poster1x matches posterthumb2x
 * and poster2x is 540x800. It is not part of sampleAudioData, and sampleAudioDuck reuses its uid.
 */
val sampleAudio = Audio(
    uid = "6514e24d52fc4128c01a8358",
    audioType = "audioGroup",
    categories = listOf("fiction"),
    titleAttribution = "Karina May",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/6514e24d52fc4128c01a8358.jpg",
                width = 810,
                height = 1200,
            ),
            posterthumb1x = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/6514e24d52fc4128c01a8358-posterthumb1x.jpg",
                width = 135,
                height = 200,
            ),
            posterthumb2x = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/6514e24d52fc4128c01a8358-posterthumb2x.jpg",
                width = 270,
                height = 400,
            ),
            posterthumb3x = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/6514e24d52fc4128c01a8358-posterthumb3x.jpg",
                width = 405,
                height = 600,
            ),
            poster1x = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/6514e24d52fc4128c01a8358-poster1x.jpg",
                width = 270,
                height = 400,
            ),
            poster2x = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/6514e24d52fc4128c01a8358-poster2x.jpg",
                width = 540,
                height = 800,
            ),
        )
    ),
    tags = listOf("audiobooksfiction"),
    timesViewed = 0,
    items = listOf(
        sampleAudioOpening,
        sampleAudioChapterOne,
        sampleAudioPartI,
        sampleAudioChapterThree,
        sampleAudioChapterFour,
        sampleAudioChapterFive,
    ),
)

/**
 * Converts the group, chapters included in the source value, with "_root" as the argument. The
 * chapter conversions further down call toAudioEntity with no argument and take the parameter's
 * default instead. This line reads sampleAudio, so it must stay below that declaration.
 */
val sampleAudioEntity: AudioEntity = sampleAudio.toAudioEntity("_root")

/**
 * First of the five standalone groups collected in sampleAudioData. Like the other four, it has
 * the group type but no items, so nested chapters reach the detail models only through the shared
 * sampleChapterDetailData list. Its square image set has the same sizes as the chapters' set.
 */
private val sampleAudioRemarkableWoman = Audio(
    uid = "6514e15952fc4128c01a81a1",
    audioType = "audioGroup",
    title = "A Remarkable Woman",
    categories = listOf("fiction"),
    titleAttribution = "Jules Van Mil",
    description = "Avril Montdidier sails from postwar Paris to Australia with a dream to start a fashion business. When she’s forced to flee Melbourne, she travels to a cattle station in Queensland and must grapple with her love for Tim and her yearning for independence.",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/6514e15952fc4128c01a81a1/66755378d1e5a628399e9520.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/6514e15952fc4128c01a81a1/66755378d1e5a628399e9520-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/6514e15952fc4128c01a81a1/66755378d1e5a628399e9520-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/6514e15952fc4128c01a81a1/66755378d1e5a628399e9520-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/6514e15952fc4128c01a81a1/66755378d1e5a628399e9520-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/6514e15952fc4128c01a81a1/66755378d1e5a628399e9520-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    tags = listOf("audiobooksfiction"),
    timesViewed = 0,
)

/**
 * One of two lifestyle entries, together with sampleAudioEndure. Its tag "audiobookslifestyle"
 * matches a leaf uid that appears under both the "albums" and the "audiobooks" branches of
 * sampleAudioCategories. The other three groups carry the fiction tag.
 */
private val sampleAudioBrainReset = Audio(
    uid = "6514e1b052fc4128c01a8232",
    audioType = "audioGroup",
    title = "Brain Reset",
    categories = listOf("lifestyle"),
    titleAttribution = "David Gillespie",
    description = "Anxiety, depression and addiction are the scourge of modern-day living. How are they linked? How do we beat them? Packed with cutting-edge research and practical advice, bestselling author David Gillespie arms us with the tools to break our addictions and reset our brains.",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/6514e1b052fc4128c01a8232/6675537fd1e5a628399e9525.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/6514e1b052fc4128c01a8232/6675537fd1e5a628399e9525-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/6514e1b052fc4128c01a8232/6675537fd1e5a628399e9525-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/6514e1b052fc4128c01a8232/6675537fd1e5a628399e9525-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/6514e1b052fc4128c01a8232/6675537fd1e5a628399e9525-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/6514e1b052fc4128c01a8232/6675537fd1e5a628399e9525-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    tags = listOf("audiobookslifestyle"),
    timesViewed = 0,
)

/**
 * Fiction group with the same shape as the other standalone groups. Its image paths sit under a
 * folder named by its own uid, as with the other standalone groups. The chapter entries above
 * instead all point at one shared folder.
 */
private val sampleAudioCobaltBlue = Audio(
    uid = "6514e1cf52fc4128c01a825b",
    audioType = "audioGroup",
    title = "Cobalt Blue",
    categories = listOf("fiction"),
    titleAttribution = "Matthew Reilly",
    description = "For 35 years, the United States and Russia each had their own superhero. Three days ago, America's hero died. Today will be bad. In the face of an overwhelming attack, one young woman - unassuming and anonymous - might be America's only hope. Her codename ... COBALT BLUE.",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/6514e1cf52fc4128c01a825b/66755381d1e5a628399e9527.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/6514e1cf52fc4128c01a825b/66755381d1e5a628399e9527-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/6514e1cf52fc4128c01a825b/66755381d1e5a628399e9527-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/6514e1cf52fc4128c01a825b/66755381d1e5a628399e9527-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/6514e1cf52fc4128c01a825b/66755381d1e5a628399e9527-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/6514e1cf52fc4128c01a825b/66755381d1e5a628399e9527-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    tags = listOf("audiobooksfiction"),
    timesViewed = 0,
)

/**
 * Shares its uid and description with sampleAudio, so a lookup by id across both sampleAudio and
 * sampleAudioData finds two different values. This copy has a title, square images and no items,
 * while sampleAudio has no title, poster images and six chapters.
 */
private val sampleAudioDuck = Audio(
    uid = "6514e24d52fc4128c01a8358",
    audioType = "audioGroup",
    title = "Duck à l'Orange for Breakfast",
    categories = listOf("fiction"),
    titleAttribution = "Karina May",
    description = "The only thing going to plan is Max’s nightly dinner date with cheeky yet charming Johnny. Together, Max and Johnny cook their way through her ex-boyfriend’s French family cookbook … without ever meeting in person. But can Max chase the life she really wants?",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/66755383d1e5a628399e9528.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/66755383d1e5a628399e9528-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/66755383d1e5a628399e9528-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/66755383d1e5a628399e9528-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/66755383d1e5a628399e9528-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/6514e24d52fc4128c01a8358/66755383d1e5a628399e9528-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    tags = listOf("audiobooksfiction"),
    timesViewed = 0,
)

/**
 * Second lifestyle group and the last entry of sampleAudioData. It therefore becomes the last
 * shelf item, the last entity and the last detail model in the derived lists below.
 */
private val sampleAudioEndure = Audio(
    uid = "6514e2c352fc4128c01a8426",
    audioType = "audioGroup",
    title = "Endure",
    categories = listOf("lifestyle"),
    titleAttribution = "Cameron Hanes",
    description = "For Cameron Hannes, finding his drive, purpose and reason for pushing himself every day changed everything. Endure chronicles the lessons Cameron learned, redefines hard work and inspires us all to cultivate the grit, discipline and dedication needed to maximize each day of life.",
    titleImages = listOf(
        Images(
            original = Image(
                url = "https://media-preview.example/files/6514e2c352fc4128c01a8426/66755386d1e5a628399e952a.jpg",
                width = 900,
                height = 900,
            ),
            audiothumb1x = Image(
                url = "https://media-preview.example/files/6514e2c352fc4128c01a8426/66755386d1e5a628399e952a-audiothumb1x.jpg",
                width = 200,
                height = 200,
            ),
            audiothumb2x = Image(
                url = "https://media-preview.example/files/6514e2c352fc4128c01a8426/66755386d1e5a628399e952a-audiothumb2x.jpg",
                width = 400,
                height = 400,
            ),
            audiothumb3x = Image(
                url = "https://media-preview.example/files/6514e2c352fc4128c01a8426/66755386d1e5a628399e952a-audiothumb3x.jpg",
                width = 600,
                height = 600,
            ),
            audio1x = Image(
                url = "https://media-preview.example/files/6514e2c352fc4128c01a8426/66755386d1e5a628399e952a-audio1x.jpg",
                width = 300,
                height = 300,
            ),
            audio2x = Image(
                url = "https://media-preview.example/files/6514e2c352fc4128c01a8426/66755386d1e5a628399e952a-audio2x.jpg",
                width = 600,
                height = 600,
            ),
        )
    ),
    tags = listOf("audiobookslifestyle"),
    timesViewed = 0,
)

/**
 * The five standalone groups in a fixed order. The shelf, entity and detail lists below each map
 * this list one-to-one and keep the order. sampleAudio is not included, so its chapters appear
 * only through sampleChapters and the lists derived from it.
 */
val sampleAudioData: List<Audio> = listOf(
    sampleAudioRemarkableWoman,
    sampleAudioBrainReset,
    sampleAudioCobaltBlue,
    sampleAudioDuck,
    sampleAudioEndure,
)

/**
 * A single "audio" root with four children. "radio" and "podcasts" carry identical leaf lists, and
 * so do "albums" and "audiobooks", so each leaf uid appears twice in the tree under different
 * parents. Changing one leaf list without its twin makes the two copies differ. Leaf entries pass
 * no subcategories.
 */
val sampleAudioCategories: List<Category> = listOf(
    Category(
        uid = "audio",
        name = "Audio",
        subcategories = listOf(
            Category(
                uid = "radio",
                name = "Podcasts",
                subcategories = listOf(
                    Category(uid = "podcastsbiography", name = "Biography"),
                    Category(uid = "podcastsfiction", name = "Fiction"),
                    Category(uid = "podcastslifestyle", name = "Lifestyle"),
                    Category(uid = "podcastsbusiness", name = "Business"),
                    Category(uid = "podcastsyoungreaders", name = "Young Readers"),
                ),
            ),
            Category(
                uid = "albums",
                name = "Audio Books",
                subcategories = listOf(
                    Category(uid = "audiobooksbiography", name = "Biography"),
                    Category(uid = "audiobooksfiction", name = "Fiction"),
                    Category(uid = "audiobookslifestyle", name = "Lifestyle"),
                    Category(uid = "audiobooksbusiness", name = "Business"),
                    Category(uid = "audiobooksyoungreaders", name = "Young Readers"),
                    Category(uid = "audiobookskids", name = "Kids"),
                ),
            ),
            Category(
                uid = "podcasts",
                name = "Podcasts",
                subcategories = listOf(
                    Category(uid = "podcastsbiography", name = "Biography"),
                    Category(uid = "podcastsfiction", name = "Fiction"),
                    Category(uid = "podcastslifestyle", name = "Lifestyle"),
                    Category(uid = "podcastsbusiness", name = "Business"),
                    Category(uid = "podcastsyoungreaders", name = "Young Readers"),
                ),
            ),
            Category(
                uid = "audiobooks",
                name = "Audio Books",
                subcategories = listOf(
                    Category(uid = "audiobooksbiography", name = "Biography"),
                    Category(uid = "audiobooksfiction", name = "Fiction"),
                    Category(uid = "audiobookslifestyle", name = "Lifestyle"),
                    Category(uid = "audiobooksbusiness", name = "Business"),
                    Category(uid = "audiobooksyoungreaders", name = "Young Readers"),
                    Category(uid = "audiobookskids", name = "Kids"),
                ),
            ),
        ),
    ),
)
// endregion

// region Preview Providers
val sampleAudioEntityData: List<AudioEntity> = sampleAudioData.map { it.toAudioEntity("_root") }

/**
 * Shelf projection: one ShelfItemModel per entry of sampleAudioData, in the same order. The id
 * comes from the uid and the title is passed through unchanged. Every item gets ContentType.Audio,
 * whichever category the source entry belongs to.
 */
val sampleAudioShelvesData: List<ShelfItemModel> = sampleAudioData
    .map {
        // image reads the first Images entry's original url. Each sample has exactly one Images
        // entry, so index 0 succeeds, but an empty titleImages list would throw
        // IndexOutOfBoundsException while this file initializes. If original were null, the safe
        // call would give a null image instead of throwing.
        ShelfItemModel(
            id = it.uid,
            title = it.title,
            image = it.titleImages[0].original?.url,
            type = ContentType.Audio,
        )
    }

/**
 * Reads the six chapters straight from the group's items in their declared order, starting with
 * the opening entry and ending with chapter five.
 */
val sampleChapters: List<Audio> = sampleAudio.items

/**
 * Index 0 is the opening-credits entry, with a duration of 67. This line throws if the group's
 * items list is ever emptied.
 */
val sampleChapter: Audio = sampleChapters[0]

/**
 * Chapter entities take toAudioEntity's default argument, while the group and the standalone
 * entries above pass "_root", so the two sets of entities are built from different arguments.
 */
val sampleChaptersEntityData: List<AudioEntity> = sampleChapters.map { it.toAudioEntity() }

/**
 * One detail model per chapter, in chapter order. This list must stay declared above
 * sampleAudioDetailData, which embeds it during initialization. Declaring it lower would leave
 * that field unset when the later list reads it.
 */
val sampleChapterDetailData: List<ContentDetailModel> = sampleChapters.map {
    // type is passed as null and no chapters argument is given, so chapter details carry no nested
    // chapters of their own. image follows the same first-entry, original-url rule as the shelf
    // mapping, and the description is copied unchanged.
    ContentDetailModel(
        id = it.uid,
        type = null,
        description = it.description,
        image = it.titleImages[0].original?.url,
    )
}

/**
 * One detail model per standalone group. All five receive the same six-chapter list, including the
 * groups whose own values have no items.
 */
val sampleAudioDetailData: List<ContentDetailModel> = sampleAudioData.map {
    // Same fields as the chapter detail models, plus chapters. Description and image come from the
    // group itself, while the chapter list comes from sampleAudio's items.
    ContentDetailModel(
        id = it.uid,
        type = null,
        description = it.description,
        image = it.titleImages[0].original?.url,
        chapters = sampleChapterDetailData,
    )
}

/**
 * Flattens the category tree into entities. flatMap concatenates the lists returned for each root,
 * and there is one root here, so the result is exactly what the single call below returns, in that
 * order.
 */
val sampleAudioCategoryEntities: List<CategoryEntity> = sampleAudioCategories.flatMap {
    // Passes ContentType.Audio for the whole tree. Whether nested subcategories, including the
    // leaf uids repeated under twin parents, become separate entities is decided inside
    // toCategoryEntities.
    it.toCategoryEntities(ContentType.Audio)
}
// endregion
