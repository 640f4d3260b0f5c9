package com.tektools.kernel;

import com.tektools.kernel.persist.ArchiveProcessor;
import com.tektools.utils.Collectible;

import java.io.File;

/**
 * Stand-in for the server host's start: java ... ServerStart <archive processor class> <archive file>
 * <device id> processes the archive, named after its file (domaingroups-1.xml is domaingroups).
 */
public class ServerStart {

	public static void main(String[] args) throws Exception {
		File file = new File(args[1]);
		String archiveName = file.getName().replaceFirst("(-\\d+)?\\.xml$", "");
		ArchiveProcessor processor = (ArchiveProcessor) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		boolean processed = processor.process(new Collectible(archiveName, args[2], file));
		System.out.println((processed ? "Processed " : "Not licensed, not processed: ") + archiveName + " archive " + file);
	}
}
