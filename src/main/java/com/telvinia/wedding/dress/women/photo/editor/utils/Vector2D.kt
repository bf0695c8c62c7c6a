/*
 * Declares Vector2D, a PointF subclass with no members of its own.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.graphics.PointF

class Vector2D : PointF()
