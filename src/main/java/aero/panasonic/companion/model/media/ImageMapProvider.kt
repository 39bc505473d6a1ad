/*
 * Holds seven lookup tables, each mapping an image key to its IntArray dimensions, split across
 * video, audio, category and TV content, for poster and synopsis images.
 */
package aero.panasonic.companion.model.media

class ImageMapProvider(val videoPosterSizes: Map<String, IntArray>,
                       val videoSynopsisSizes: Map<String, IntArray>,
                       val audioPosterSizes: Map<String, IntArray>,
                       val audioSynopsisSizes: Map<String, IntArray>,
                       val categoryPosterSizes: Map<String, IntArray>,
                       val tvPosterSizes: Map<String, IntArray>,
                       val tvSynopsisSizes: Map<String, IntArray>)
