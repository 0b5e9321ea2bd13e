// Stand-in for the host's group of differences found by a comparison.
package com.inet.pdfc.generator.model;

public class CompareDiffGroup
{
}
