/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.ym.library.module

class VersionEntity
