/*
 * Glide decoder that parses an InputStream into an SVG and wraps it in a SimpleResource; it claims
 * every stream it is offered.
 */
package com.elbevio.business.glidemodule.svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * 类说明： Glide 加载svg解析
 **/

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

	@Override
	public Resource<SVG> decode(InputStream inputStream, int width, int height, Options options) throws IOException {
		try {
			// Width, height and options are ignored and the whole stream is parsed; on a parse
			// error the trace is printed and null is returned.
			SVG svg = SVG.getFromInputStream(inputStream);
			return new SimpleResource<>(svg);
		} catch (SVGParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean handles(InputStream source, Options options) throws IOException {
		return true;
	}
}
