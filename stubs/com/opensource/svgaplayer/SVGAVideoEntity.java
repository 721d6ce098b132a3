// Plain stand-in for SVGAPlayer's SVGAVideoEntity, the parsed animation. Nothing is parsed here (no
// SVGA engine), so no entity with frames is ever made.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
