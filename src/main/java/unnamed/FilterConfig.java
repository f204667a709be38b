package unnamed;
public class FilterConfig {}
