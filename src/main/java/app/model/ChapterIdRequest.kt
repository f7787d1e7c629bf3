/*
 * Wraps an array of chapter ids, held privately with no accessor.
 */
package app.model

class ChapterIdRequest(private val chapterId: Array<Long>)
