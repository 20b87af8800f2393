package com.gallalor.smbfds.ui.widget

/**
 * The same spacing between grid cells across and down, none at the outer edges; every cell keeps
 * the same width.
 */
class InnerSpacingItemDecoration(spacing: Int) : InnerMarginItemDecoration(spacing, 0, spacing, 0)
