package unnamed;

import java.util.Iterator;

/**
 * Maps lazily: the mapper runs once for each element taken through b().
 */
public class MappingIterator<T, R> extends r01<R> {

  public final Iterator<? extends T> iterator;
  public final yc0<? super T, ? extends R> mapper;

  public MappingIterator(Iterator<? extends T> iterator, yc0<? super T, ? extends R> mapper) {
    this.iterator = iterator;
    this.mapper = mapper;
  }

  @Override
  public R b() {
    return mapper.apply(iterator.next());
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }
}
